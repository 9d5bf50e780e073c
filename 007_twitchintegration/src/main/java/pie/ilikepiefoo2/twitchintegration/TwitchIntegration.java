package pie.ilikepiefoo2.twitchintegration;

import com.github.twitch4j.TwitchClient;
import com.github.twitch4j.TwitchClientBuilder;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's start: the loader constructs it, and it hands its TwitchClient to every listener of TwitchClientInitEvent.
 */
@Mod(TwitchIntegration.MOD_ID)
public class TwitchIntegration {
    public static final String MOD_ID = "twitchintegration";

    private final TwitchClient twitchClient;

    public TwitchIntegration()
    {
        this.twitchClient = TwitchClientBuilder.builder().build();
        MinecraftForge.EVENT_BUS.post(new TwitchClientInitEvent(this.twitchClient));
    }

    public TwitchClient getTwitchClient()
    {
        return this.twitchClient;
    }
}
