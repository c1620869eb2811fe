package stubserver;

/** Routes of the itaxer chat server (/v2/Tax/*, upload). */
final class ChatRoutes
{
	private ChatRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
