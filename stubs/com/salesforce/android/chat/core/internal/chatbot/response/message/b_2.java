// Stand-in for the live-agent chat SDK's chatbot file message, under its obfuscated name; the SDK is not served. No members are called.
package com.salesforce.android.chat.core.internal.chatbot.response.message;

public class b_2 {
}
