/*
 * Publishes one fixed string through LiveData. The constructor seeds a MutableLiveData, and
 * getText() hands out that same object typed as plain LiveData, giving callers a read-only view.
 */
package com.belsarix.sportsbook.ui.live;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LiveViewModel extends ViewModel {
	
	private final MutableLiveData _text;
	
	private final LiveData text;
	
	public final LiveData getText() {
		return text;
	}
	
	public LiveViewModel() {
		MutableLiveData<String> _text = new MutableLiveData<>();
		_text.setValue("This is dashboard Fragment");
		this._text = _text;
		text = _text;
	}
}
