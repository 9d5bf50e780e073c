package examples

import com.github.twitch4j.TwitchClient
import net.minecraftforge.common.MinecraftForge
import pie.ilikepiefoo2.twitchintegration.TwitchClientInitEvent
import pie.ilikepiefoo2.twitchintegration.TwitchIntegration

/** Does the loader's part: another mod listens for the client, then the loader constructs this mod. */
fun main() {
  var received: TwitchClient? = null
  MinecraftForge.EVENT_BUS.addListener(TwitchClientInitEvent::class.java) { event ->
    received = event.twitchClient
    println("listener received: ${event.twitchClient}")
  }
  val mod = TwitchIntegration()
  println("mod ${TwitchIntegration.MOD_ID} started; listener holds the mod's own client: ${received === mod.twitchClient}")
  mod.twitchClient.close()
}
