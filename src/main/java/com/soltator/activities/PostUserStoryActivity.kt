/*
 * Lets the user compose a new story around an image, or edit the text of an existing story.
 * onCreate reads the image URI from the intent data, plus optional story_id and story_text extras.
 * It cancels if there is no image; otherwise it binds the views, connects the view model's
 * LiveData to observers, hands an image request to the model, and prefills and limits the text.
 * Publishing takes one of two paths. An edit enqueues EditUserStoryWorker, updates the stored
 * Story and records the id in a sticky StoryEditedEvent. A new story puts a placeholder feed item
 * with a temporary id into the feed, enqueues AddUserStoryWorker with that id, and posts a sticky
 * StoryAddedEvent.
 */
package com.soltator.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.b1_2
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.l_2
import bindings.ActivityPostUserStoryBinding
import callbacks.StoryBottomSheetCallback
import callbacks.StoryResultObserver
import callbacks.StoryStatusObserver
import callbacks.StoryTextWatcher
import callbacks.StoryUpdateObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.soltator.CoreApplication
import com.soltator.activityfeed.R
import com.soltator.databasemanager.othermodels.ActivityObjectType
import com.soltator.databasemanager.models.Story
import com.soltator.databasemanager.models.ViewToActivity
import com.soltator.jsonModels.ActivityItem
import com.soltator.jsonModels.StoryBackend
import com.soltator.restmanager.models.ImageVariations
import com.soltator.restmanager.models.WineImageBackend
import com.soltator.viewmodels.PostUserStoryViewModel
import com.soltator.views.AnimationUtils
import com.soltator.views.PicassoHelper
import com.soltator.views.ViewUtils
import com.soltator.workers.AddUserStoryWorker
import com.soltator.workers.ConnectedWorker
import com.soltator.workers.EditUserStoryWorker
import util.CommentTextFactory
import common.FeedHelper
import common.FileHelper
import common.UserMentionHelper
import database.AppHolder
import events.StoryAddedEvent
import events.StoryEditedEvent
import java.util.Date
import java.util.HashMap
import kotlin.math.abs

class PostUserStoryActivity : BaseActivity(), CommentTextFactory.Callback {
    /**
     * Taken from intent.data; the screen cannot proceed without it.
     */
    private var imageUri: Uri? = null
    /**
     * Read from the intent only when a story id was passed.
     */
    private var storyText: String? = null
    /**
     * NO_VALUE means a new story is being composed; any other value switches publishing to edit
     * mode.
     */
    private var storyId = NO_VALUE.toLong()
    private var selectedIndex = 0
    lateinit var postUserStoryViewModel: PostUserStoryViewModel
    private var isEditing = false
    /**
     * When this is non-null, onResume posts BlurryViewDelete to the model.
     */
    private var blurryViewContainer: ViewGroup? = null
    lateinit var binderView: ActivityPostUserStoryBinding
    private lateinit var mentionHandler: UserMentionHelper
    private lateinit var textWatcher: StoryTextWatcher


    companion object {
        /**
         * Sentinel for "no story id". It is passed as the getLongExtra default, and every mode
         * check compares against it.
         */
        const val NO_VALUE = Long.MIN_VALUE
        /**
         * The same limit feeds the LengthFilter on the text field and every textChanged call.
         */
        const val maxReviewLength = 512
    }


    /**
     * Detaches or reattaches the watcher, so text changes made while it is off do not reach it.
     */
    override fun setTextWatcherEnabled(enabled: Boolean) {
        if (enabled) {
            binderView.reviewNote.addTextChangedListener(textWatcher)
        } else {
            binderView.reviewNote.removeTextChangedListener(textWatcher)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This is the counterpart of onResume posting true. postValue delivers the value later on
        // the main thread.
        postUserStoryViewModel.postingAllowed.postValue(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_post_user_story, null, false)
        fun missingView(id: Int): Nothing = throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        // These views are only checked for presence and are not passed to the binding.
        fd.b_2.p(R.id.badge, view) as ImageView? ?: missingView(R.id.badge)
        val bottomSheet = fd.b_2.p(R.id.bottom_sheet, view) as NestedScrollView? ?: missingView(R.id.bottom_sheet)
        val charactersLeft = fd.b_2.p(R.id.characters_left, view) as TextView? ?: missingView(R.id.characters_left)
        fd.b_2.p(R.id.coordinator, view) as CoordinatorLayout? ?: missingView(R.id.coordinator)
        val profileImage = fd.b_2.p(R.id.profile_image, view) as ImageView? ?: missingView(R.id.profile_image)
        fd.b_2.p(R.id.rating_rl, view) as RelativeLayout? ?: missingView(R.id.rating_rl)
        fd.b_2.p(R.id.rating_text, view) as TextView? ?: missingView(R.id.rating_text)
        fd.b_2.p(R.id.review_container, view) as RelativeLayout? ?: missingView(R.id.review_container)
        val reviewNote = fd.b_2.p(R.id.review_note, view) as EditText? ?: missingView(R.id.review_note)
        val storyImage = fd.b_2.p(R.id.story_image, view) as ImageView? ?: missingView(R.id.story_image)
        val storyImageContainer =
            fd.b_2.p(R.id.story_image_container, view) as CardView? ?: missingView(R.id.story_image_container)
        val toolbar = fd.b_2.p(R.id.toolbar, view) as Toolbar? ?: missingView(R.id.toolbar)
        val toolbarBackground = fd.b_2.p(R.id.toolbar_background, view) as View? ?: missingView(R.id.toolbar_background)
        val userMention = fd.b_2.p(R.id.user_mention, view) as ImageView? ?: missingView(R.id.user_mention)
        binderView = ActivityPostUserStoryBinding(
            view as ConstraintLayout, bottomSheet, charactersLeft, profileImage, reviewNote,
            storyImage, storyImageContainer, toolbar, toolbarBackground, userMention
        )

        setContentView(binderView.root)

        // The view model is scoped to this activity through ViewModelProvider(this).
        postUserStoryViewModel = ViewModelProvider(this).get<PostUserStoryViewModel>(
            PostUserStoryViewModel::class.java
        )

        imageUri = intent?.data
        intent?.let {
            // If the extra is absent, getLongExtra returns NO_VALUE, so story_text is read only in
            // edit mode.
            storyId = it.getLongExtra("story_id", NO_VALUE)
            if (storyId != NO_VALUE) {
                storyText = it.getStringExtra("story_text")
            }
        }

        // Without an image there is nothing to post
        if (imageUri == null) {
            setResult(RESULT_CANCELED)
            supportFinishAfterTransition()
            return
        }

        //Setup observables
        postUserStoryViewModel.submitCompleted.observe(this, StoryResultObserver(this, 0))
        postUserStoryViewModel.submitError.observe(this, StoryStatusObserver(this, 0))
        postUserStoryViewModel.charactersLeft.observe(this, StoryUpdateObserver(this, 0))
        postUserStoryViewModel.imageRequest.observe(this, com.stripe.android.a_2(this, 12))
        postUserStoryViewModel.postingAllowed.observe(this, com.stripe.android.b_2(this, 13))
        postUserStoryViewModel.textLeftCount.observe(this, StoryResultObserver(this, 1))
        postUserStoryViewModel.imageChanged.observe(this, StoryStatusObserver(this, 1))
        postUserStoryViewModel.blurryViewAction.observe(this, StoryUpdateObserver(this, 1))
        // After this call setSupportActionBar makes the toolbar the action bar, and the next block
        // configures its home button.
        binderView.toolbar.setTitleTextColor(-1)
        setSupportActionBar(binderView.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.icon_back_white_android_24pt)
            it.setHomeButtonEnabled(true)
        }

        ViewUtils.setActionBarTypeface(this, binderView.toolbar)

        // The click handlers on the image container and the mention button are built from objects
        // given this activity.
        binderView.storyImageContainer.setOnClickListener(com.stripe.android.paymentsheet.f_2(this, 10))

        // Request the story image
        val imageModel = postUserStoryViewModel
        val uri = imageUri
        val requestedStoryId = storyId
        if (uri != null) {
            val request = imaging.PicassoInstance.get().picasso.load(uri)
            request.fit()
            request.centerInside()
            // For a new story, Picasso does not store this image in its memory cache; in edit mode
            // caching is left as it is.
            if (requestedStoryId == NO_VALUE) {
                request.memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_STORE)
            }
            // The request is not run here. It is posted to the model, where the imageRequest
            // observer registered above receives it.
            imageModel.imageRequest.postValue(request)
        }

        // Prefill the text of a story being edited
        val existingText = storyText
        // Only non-empty text is prefilled. setSelection moves the cursor to the end, and any
        // exception it throws is ignored.
        if (existingText != null && existingText.isNotEmpty()) {
            binderView.reviewNote.setText(storyText)
            try {
                binderView.reviewNote.setSelection(binderView.reviewNote.text.length)
            } catch (e: Exception) {
            }
            CommentTextFactory.getInstance().formatMentions(binderView.reviewNote)
        }

        // Setup a character count filter
        val filterArray = arrayOfNulls<InputFilter>(1)
        // Typing or pasting beyond 512 characters is cut off by the filter.
        filterArray[0] = InputFilter.LengthFilter(maxReviewLength)
        binderView.reviewNote.filters = filterArray

        binderView.userMention.setOnClickListener(com.facebook.internal.j_2(this, 12))

        // Initialize the BottomSheet view
        val behavior = BottomSheetBehavior.from(binderView.bottomSheet)
        behavior.addBottomSheetCallback(StoryBottomSheetCallback(this))

        mentionHandler = UserMentionHelper(this, binderView.profileImage, binderView.reviewNote, this, null, null)

        // Watch text changes in the review
        textWatcher = StoryTextWatcher(this, this, behavior)
        // The watcher is attached after the prefill, so the prefilled text set above does not
        // trigger it.
        binderView.reviewNote.addTextChangedListener(textWatcher)

        val preferences = this.preferences
        if (preferences != null) {
            // A stored logo URI is loaded into the profile image; with no such preference the
            // image is left unchanged.
            val logoUri = preferences.getString("pref_key_logo", null)
            if (logoUri != null) {
                val request = imaging.PicassoInstance.get().picasso.load(logoUri)
                request.fit()
                androidx.preference.c_2.n(request)
                request.transform(PicassoHelper.profileImageTransformation)
                request.into(binderView.profileImage, null)
            }
        }

        showContent()

        val bottomSheetModel = postUserStoryViewModel
        // Runs once, one second after onCreate, with the bottom sheet and the view model.
        binderView.bottomSheet.postDelayed(l_2(26, binderView.bottomSheet, bottomSheetModel), 1000L)
        // An initial call so that the counters reflect any prefilled text before the user types.
        postUserStoryViewModel.textChanged(maxReviewLength, binderView.reviewNote)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu
        val inflater = menuInflater
        inflater.inflate(R.menu.post_user_story, menu)
        return true
    }

    /**
     * Every branch, publish included, ends by returning super.onOptionsItemSelected.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            setResult(RESULT_CANCELED)
            supportFinishAfterTransition()
        } else if (item.itemId == R.id.action_publish) {
            // Edit mode counts as success right away. The new-story path resets this to false and
            // sets it to true only after the local file path resolves.
            var success = true
            val localImageUri = imageUri
            val userText = binderView.reviewNote.text.toString()
            val editedStoryId = storyId
            if (editedStoryId != NO_VALUE) {
                val editedText = CommentTextFactory.getInstance().prepareText(userText)
                val editInputData =
                    HashMap<String, Any>()
                // The worker input holds the story id and the prepared text. Both workers use the
                // same queue name, "queue_user_story".
                editInputData["story_id"] = editedStoryId
                editInputData["text"] = editedText
                val inputData =
                    androidx.work.Data(editInputData)
                androidx.work.Data.toByteArrayInternal(inputData)
                ConnectedWorker.enqueue(
                    inputData,
                    EditUserStoryWorker::class.java,
                    "queue_user_story"
                )
                // The locally stored story gets the new text in this method, without waiting for
                // the worker.
                val story: Story = AppHolder.getStoryDao().load(editedStoryId)
                story.setText(editedText)
                story.update()
                // An existing sticky event is reused so that the ids accumulate. For example,
                // editing story 5 and then story 7 gives [5, 7], and editing 5 twice adds 5 twice.
                var editedEvent = org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(StoryEditedEvent::class.java)
                if (editedEvent == null) {
                    editedEvent = StoryEditedEvent(ArrayList())
                }
                editedEvent.storyIds.add(editedStoryId)
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(editedEvent)
            } else {
                success = false
                // If there is no URI or it has no path, success stays false and the activity
                // remains open.
                if (localImageUri != null) {
                    val fileURI = localImageUri.path
                    if (fileURI != null) {
                        val file = FileHelper.getFile(fileURI)
                        val storyText =
                            CommentTextFactory.getInstance().prepareText(userText)
                        // The temporary id is 0 or negative, which keeps it apart from positive
                        // ids. For example, 12345 becomes -12345. For Int.MIN_VALUE, both abs and
                        // the negation wrap, leaving Int.MIN_VALUE.
                        val tmpId = (abs(AddUserStoryWorker.random.nextInt()) * -1).toLong()
                        val activityItem = ActivityItem()
                        // Both the item id and its object id use the temporary id, which is the
                        // only value later passed to the worker.
                        activityItem.id = tmpId
                        activityItem.object_id = tmpId
                        activityItem.object_type = ActivityObjectType.story
                        activityItem.subject_id = CoreApplication.getCurrentUserId()
                        activityItem.occurred_at = Date()
                        val storyBackend = StoryBackend()
                        storyBackend.id = tmpId
                        storyBackend.userId = CoreApplication.getCurrentUserId()
                        val dateNow = Date()
                        storyBackend.createdAt = dateNow
                        storyBackend.updatedAt = dateNow
                        val wineImage = WineImageBackend()
                        wineImage.setLocation("file://$file")
                        val imageVariations = ImageVariations()
                        imageVariations.placeholder = Uri.fromFile(file)
                        wineImage.variations = imageVariations
                        storyBackend.image = wineImage
                        storyBackend.text = storyText
                        activityItem.setObject(storyBackend)
                        // The placeholder item goes into the FEED view before any worker runs.
                        FeedHelper.addActivityItem(
                            activityItem,
                            ViewToActivity.ViewType.FEED
                        )
                        val tmpInputData =
                            HashMap<String, Any>()
                        // Only the temporary id is passed; the worker input has no text or image
                        // data.
                        tmpInputData["tmp_id"] = activityItem.id
                        val inputData =
                            androidx.work.Data(tmpInputData)
                        androidx.work.Data.toByteArrayInternal(inputData)
                        ConnectedWorker.enqueue(
                            inputData,
                            AddUserStoryWorker::class.java,
                            "queue_user_story"
                        )
                        // A sticky event carrying the placeholder item is posted for
                        // StoryAddedEvent subscribers.
                        org.greenrobot.eventbus.EventBus.getDefault().postSticky(StoryAddedEvent(activityItem))
                        success = true
                    }
                }
            }
            if (success) {
                // The caller receives RESULT_OK with an empty intent in both modes.
                setResult(RESULT_OK, Intent())
                supportFinishAfterTransition()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val model = postUserStoryViewModel
        if (blurryViewContainer != null) {
            model.blurryViewAction.postValue(PostUserStoryViewModel.BlurryViewAction.BlurryViewDelete)
        }
        // Resets the text-left counter and re-enables posting each time the screen comes back into
        // view.
        model.textLeftCount.postValue(0)
        model.postingAllowed.postValue(true)
    }

    /**
     * Fades the toolbar background to fully transparent, queues a runnable on the toolbar and
     * shows the image container.
     */
    fun showContent() {
        with(binderView) {
            toolbarBackground.animate().alpha(0f).start()
            toolbar.post(b1_2(this@PostUserStoryActivity, 20))
            AnimationUtils.showView(storyImageContainer)
        }
    }

    /**
     * Recomputes the counters from the current text, using the same limit as the input filter.
     */
    override fun submitReview() {
        postUserStoryViewModel.textChanged(maxReviewLength, binderView.reviewNote)
    }
}
