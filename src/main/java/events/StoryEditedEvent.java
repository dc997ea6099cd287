package events;

import java.util.List;

/** Stories whose text was edited, by id (kept sticky, so later edits add to it). */
public class StoryEditedEvent {
    public final List<Long> storyIds;

    public StoryEditedEvent(List<Long> storyIds) {
        this.storyIds = storyIds;
    }
}
