/*
 * Forge event that hands a TwitchClient to event bus listeners through a single final field.
 */
package pie.ilikepiefoo2.twitchintegration;

import com.github.twitch4j.TwitchClient;

import net.minecraftforge.eventbus.api.Event;

public class TwitchClientInitEvent extends Event {
    public final TwitchClient twitchClient;

    public TwitchClientInitEvent(TwitchClient client)
    {
        this.twitchClient = client;
    }
}
