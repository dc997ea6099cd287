package com.soltator.models;

public class TakeoverMessage {
    /** Where the message shows, and the answer option it follows. */
    public MessageLocation location;
    public String option;
    public String title_message;
    public String message;
    public String action_button;
    public String answer_given;
    public String top_image_url;
}
