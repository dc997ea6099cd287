package com.soltator.models;

public class TakeoverMessage {
    public String title_message;
    public String message;
    public String action_button;
    public String answer_given;
    public String top_image_url;
}
