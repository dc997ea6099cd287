/*
 * A top story's Type, whose tracking name is just its constant name.
 */
package com.soltator.jsonModels;

public class TopStory {
    public enum Type {
        story;

        public String getTrackingTypeName() {
            return name();
        }
    }

    public Type type;
}
