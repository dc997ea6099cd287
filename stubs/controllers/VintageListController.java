// Stand-in for Firebase Performance's TransportManager (Firebase Performance is not served): logged
// metrics are kept with the app state; nothing is sent.
package controllers;

import java.util.ArrayList;
import java.util.List;

import channels.ChannelKey;
import messages.ResponseCallback;
import messages.SettingsMessage;

public final class VintageListController {
    public static final ChannelKey channelKey = new ChannelKey("FirebasePerformance");
    public final List<SettingsMessage> sent = new ArrayList<>();
    public final List<ResponseCallback> states = new ArrayList<>();

    public synchronized void send(SettingsMessage.SettingsMessageBuilder builder, ResponseCallback state) {
        sent.add(builder.message);
        states.add(state);
    }
}
