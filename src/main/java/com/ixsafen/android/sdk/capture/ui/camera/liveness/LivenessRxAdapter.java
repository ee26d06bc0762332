/*
 * Adapts a Kotlin one-argument function to RxJava's Consumer, Function and Predicate and to the
 * AndroidX LiveData Observer, so one class can stand in for callbacks across several screens. The
 * action code set at construction picks the static helper that receives the stored function and
 * the value. The helpers sit on the liveness presenters, LivenessChallengesRepository,
 * PlaybackControlsVideoPlayerView, NfcHostFragment, PoaDocumentSubmissionFragment and
 * PoaDocumentDetailsFragment. Each RxJava method switches on its own set of codes and has a
 * default branch. onChanged ignores the code.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import androidx.lifecycle.Observer;

import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.LivenessChallengesRepository;
import com.ixsafen.android.sdk.capture.ui.camera.liveness.challenges.loading.LivenessChallengesLoadingPresenter;
import com.ixsafen.android.sdk.capture.ui.camera.view.PlaybackControlsVideoPlayerView;
import com.ixsafen.android.sdk.capture.ui.nfc.NfcHostFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentDetails.PoaDocumentDetailsFragment;
import com.ixsafen.android.sdk.capture.ui.proofOfAddress.documentSubmission.PoaDocumentSubmissionFragment;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;

import kotlin.jvm.functions.Function1;

public final class LivenessRxAdapter implements Consumer, Function, Predicate, Observer {
    public final int action;
    /**
     * Shared by all four entry points and handed to the helper as is; nothing here checks it for
     * null.
     */
    public final Function1 function;

    public LivenessRxAdapter(Function1 function, int action) {
        this.action = action;
        this.function = function;
    }

    @Override
    public void accept(Object o) {
        // Codes 0–3 go to LivenessConfirmationPresenter and 4–5 to LivenessIntroPresenter. Codes
        // 7, 10–13 and 17–18 go to LivenessOverlayPresenter, and 22–23 to
        // LivenessChallengesLoadingPresenter. Codes 25, 26 and 28 go to the view and fragment
        // helpers.
        switch (action) {
            case 0:
                LivenessConfirmationPresenter.acceptRx0(function, o);
                break;
            case 1:
                LivenessConfirmationPresenter.acceptRx1(function, o);
                break;
            case 2:
                LivenessConfirmationPresenter.acceptRx2(function, o);
                break;
            case 3:
                LivenessConfirmationPresenter.acceptRx3(function, o);
                break;
            case 4:
                LivenessIntroPresenter.acceptRx4(function, o);
                break;
            case 5:
                LivenessIntroPresenter.acceptRx5(function, o);
                break;
            case 7:
                LivenessOverlayPresenter.acceptRx7(function, o);
                break;
            case 10:
                LivenessOverlayPresenter.acceptRx10(function, o);
                break;
            case 11:
                LivenessOverlayPresenter.acceptRx11(function, o);
                break;
            case 12:
                LivenessOverlayPresenter.acceptRx12(function, o);
                break;
            case 13:
                LivenessOverlayPresenter.acceptRx13(function, o);
                break;
            case 17:
                LivenessOverlayPresenter.acceptRx17(function, o);
                break;
            case 18:
                LivenessOverlayPresenter.acceptRx18(function, o);
                break;
            case 22:
                LivenessChallengesLoadingPresenter.acceptRx22(function, o);
                break;
            case 23:
                LivenessChallengesLoadingPresenter.acceptRx23(function, o);
                break;
            case 25:
                PlaybackControlsVideoPlayerView.invokeConsumer(function, o);
                break;
            case 26:
                NfcHostFragment.invokeConsumer(function, o);
                break;
            case 28:
                PoaDocumentSubmissionFragment.acceptRx28(function, o);
                break;

            // Codes 15, 24 and 27 appear in no switch, so used as a Consumer they land here, as do
            // codes 29 and above. Codes such as 6 or 8, listed only under other methods, land here
            // too.
            default:
                PoaDocumentSubmissionFragment.acceptRxDefault(function, o);
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        // Code 19 is the one apply case outside the presenters; it goes to
        // LivenessChallengesRepository.invokeFunction. Codes not listed here, such as 0, reach
        // LivenessChallengesLoadingPresenter.applyRxDefault.
        switch (action) {
            case 6:
                return LivenessOverlayPresenter.applyRx6(function, o);
            case 9:
                return LivenessOverlayPresenter.applyRx9(function, o);
            case 14:
                return LivenessOverlayPresenter.applyRx14(function, o);
            case 16:
                return LivenessOverlayPresenter.applyRx16(function, o);
            case 19:
                return LivenessChallengesRepository.invokeFunction(function, o);
            case 20:
                return LivenessChallengesLoadingPresenter.applyRx20(function, o);
            case 21:
                return LivenessChallengesLoadingPresenter.applyRx21(function, o);

            default:
                return LivenessChallengesLoadingPresenter.applyRxDefault(function, o);
        }
    }

    @Override
    public void onChanged(Object o) {
        PoaDocumentDetailsFragment.invokeObserver(function, o);
    }

    @Override
    public boolean test(Object o) {
        // Only code 8 has its own predicate. Any other code is tested through
        // LivenessOverlayPresenter.testRxDefault.
        switch (action) {
            case 8:
                return LivenessOverlayPresenter.testRx8(function, o);

            default:
                return LivenessOverlayPresenter.testRxDefault(function, o);
        }
    }
}
