// Stand-in for the script game engine's host interface; the engine stand-in calls none of it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
