/*
 * Deferred action for FragmentComplete's buttons. The type picks a branch, and the stored listener
 * is cast to the FragmentComplete listener class that branch expects; that listener's complete
 * field is the screen to act on. Type 0 clears the back stack and shows nextFragment, 1 rebinds
 * the action button to replay, 2 clears the back stack, 3 opens ReviewActivity, and any other type
 * shares the level and score as text. A type paired with a different listener class fails with
 * ClassCastException.
 */
package com.valrebex.BelajarBahasaSunda.fragment;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valrebex.BelajarBahasaSunda.R;
import com.valrebex.BelajarBahasaSunda.activity.ReviewActivity;

public final class CompleteActionRunnable implements Runnable {
    /**
     * Must match the class of the listener, because run casts the listener according to this
     * value.
     */
    public final int type;
    /**
     * Kept only to reach the FragmentComplete through the listener's complete field.
     */
    public final View.OnClickListener listener;

    public CompleteActionRunnable(int type, View.OnClickListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                FragmentComplete.NextLevelClickListener replaceListener = (FragmentComplete.NextLevelClickListener) listener;
                FragmentComplete fragment = replaceListener.complete;
                // The transaction is begun before the pop, but commit queues it behind the pop.
                // The new fragment therefore lands on an emptied stack as its single entry, named
                // "tag".
                FragmentTransaction transaction = fragment.requireActivity().getSupportFragmentManager().beginTransaction();
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the stack.
                fragment.requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                transaction.replace(R.id.container_body, fragment.nextFragment, "fragment");
                transaction.addToBackStack("tag");
                transaction.commit();
                return;
            case 1:
                FragmentComplete.ReplayAdClickListener buttonListener = (FragmentComplete.ReplayAdClickListener) listener;
                FragmentComplete replayFragment = buttonListener.complete;
                // Only rebinds actionButton to FragmentComplete.ReplayClickListener; nothing else
                // happens until the next click.
                replayFragment.actionButton.setOnClickListener(new FragmentComplete.ReplayClickListener(replayFragment));
                return;
            case 2:
                ((FragmentComplete.HomeClickListener) listener).complete.requireActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return;
            case 3:
                FragmentComplete.OpenReviewClickListener reviewListener = (FragmentComplete.OpenReviewClickListener) listener;
                Fragment reviewFragment = reviewListener.complete;
                // Used only as the Intent's context. It is null if the fragment is no longer
                // attached.
                FragmentActivity activity = reviewFragment.getActivity();
                Intent intent = new Intent(activity, ReviewActivity.class);
                reviewFragment.startActivity(intent);
                return;
            default:
                FragmentComplete.ShareClickListener shareListener = (FragmentComplete.ShareClickListener) listener;
                FragmentComplete shareFragment = shareListener.complete;
                StringBuilder builder = new StringBuilder("I have finished Level No : ");
                String secondline = builder.append(shareFragment.levelNo).append(" with ").append(shareFragment.score).append(" Score in Quiz").toString();
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Lets the chosen share target open as its own entry in the recent tasks list.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, secondline);
                // The body is the subject line followed by the store listing link built from this
                // app's package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, secondline + "+https://play.google.com/store/apps/details?id="
                        + shareFragment.getActivity().getPackageName());
                // The chooser always asks the user for a target, even if a default share app is
                // set.
                shareFragment.startActivity(Intent.createChooser(shareIntent, "Share  Quiz !"));
                return;
        }
    }
}
