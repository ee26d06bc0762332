/*
 * Keeps a single MutableLiveData, seeded once in the constructor, and returns it from getText() as
 * LiveData. No code in the class changes the value afterwards.
 */
package com.belsarix.sportsbook.ui.sports;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SportsViewModel extends ViewModel {
	
	private final MutableLiveData _text;
	
	private final LiveData text;
	
	public final LiveData getText() {
		return text;
	}
	
	public SportsViewModel() {
		MutableLiveData<String> _text = new MutableLiveData<>();
		_text.setValue("This is dashboard Fragment");
		this._text = _text;
		// Both fields refer to the same object.
		text = _text;
	}
}
