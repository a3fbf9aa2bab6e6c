/*
 * Completion listener for the review request; owner must be a ResultAdapter, whose reviewInfo
 * takes the task's result on success.
 */
package app.search.grid;

import android.util.Log;

import M2.OnCompleteListener;
import M2.l_2;

/**
 * Mode 2, the review request's completion: keeps the review info of a successful task; a failure is logged.
 */
public final class ReviewCompleteListener implements OnCompleteListener {
    public final Object owner;
    public final int mode;

    public ReviewCompleteListener(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onComplete(l_2 task) {
        if (task.isSuccessful()) {
            ((ResultAdapter) owner).reviewInfo = (s3.a_2) task.getResult();
        } else {
            // On failure reviewInfo keeps its previous value and only the exception's message is
            // logged.
            Log.e("TAG", "Review request failed: " + task.getException().getMessage());
        }
    }
}
