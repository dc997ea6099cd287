/*
 * Handles the two actions of the magic-link bottom sheet for a MagicLinkFragment, using its
 * tracker, view model and activity. Resend puts the validated email in a map under "email" and
 * enqueues NewPasswordWorker. Support runs a SupportRunnable as an ActivityTask through
 * TaskExecutor.
 */
package com.soltator.fragments.sisu

import android.support.v4.media.e_2

import analytics.Analytics.AnalyticsEvent

import androidx.work.ExistingWorkPolicy

import com.soltator.views.designcomponents.CustomGenericBottomSheetDialogFragment
import com.soltator.workers.ConnectedWorker
import com.soltator.workers.NewPasswordWorker

import jobs.ActivityTask

import support.SupportRunnable

import tasks.TaskExecutor
import tasks.TaskMode
import tasks.TaskPriority

class ResendHelper(
    val fragment: MagicLinkFragment,
) : CustomGenericBottomSheetDialogFragment.IHelper {
    override fun onCtaClick() {
        fragment.tracker.trackEvent(AnalyticsEvent.SISU_MAGIC_LINK_SCREEN_RESEND_CLICK)

        val email = fragment.viewModel.getValidatedUserEmail()

        val map = HashMap<String, Any>()
        map["email"] = email

        // REPLACE is WorkManager's policy for replacing any existing unique work of the same name.
        ConnectedWorker.enqueue(
            "NewPasswordWorker",
            e_2.b(map),
            NewPasswordWorker::class.java,
            ExistingWorkPolicy.REPLACE
        )
    }

    override fun onUnderlinedCtaClick() {
        fragment.tracker.trackEvent(AnalyticsEvent.SISU_MAGIC_LINK_SCREEN_GET_SUPPORT_CLICK)

        val activity = fragment.activity
        TaskExecutor.execute(
            ActivityTask(
                TaskPriority.DEFAULT,
                TaskMode.DEFAULT,
                activity,
                SupportRunnable(activity, 5)
            )
        )
    }
}
