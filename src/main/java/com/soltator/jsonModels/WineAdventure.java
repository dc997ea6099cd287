package com.soltator.jsonModels;

import com.soltator.databasemanager.othermodels.Progress;

public class WineAdventure {
    /** The user's progress in an adventure: a met challenge or a new status. */
    public static class ProgressBackend {
        public Long challenge_id;
        public Progress.ProgressStatus status;

        public ProgressBackend(Long challengeId) {
            challenge_id = challengeId;
        }

        public ProgressBackend(Progress.ProgressStatus status) {
            this.status = status;
        }
    }
}
