package com.soltator.models;

import java.util.ArrayList;
import java.util.List;

/** A survey takeover: its question and the messages that answer its options. */
public class Survey {
    public String question;
    public final List<TakeoverMessage> messages = new ArrayList<>();
}
