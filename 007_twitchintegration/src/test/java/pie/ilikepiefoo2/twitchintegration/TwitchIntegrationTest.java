/*
 * Checks that constructing the mod posts its own TwitchClient to listeners on the Forge event bus.
 */
package pie.ilikepiefoo2.twitchintegration;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.github.twitch4j.TwitchClient;
import java.util.concurrent.atomic.AtomicReference;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;

class TwitchIntegrationTest {

  @Test
  void listenersReceiveTheModsOwnClient() {
    AtomicReference<TwitchClient> received = new AtomicReference<>();
    // Registered before construction, because the constructor posts the event.
    MinecraftForge.EVENT_BUS.addListener(TwitchClientInitEvent.class, event -> received.set(event.twitchClient));
    TwitchIntegration mod = new TwitchIntegration();
    try {
      assertNotNull(mod.getTwitchClient());
      assertSame(mod.getTwitchClient(), received.get());
    } finally {
      // Closes the client even when an assertion fails.
      mod.getTwitchClient().close();
    }
  }
}
