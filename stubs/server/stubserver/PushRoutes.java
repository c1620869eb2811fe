package stubserver;

/** Routes of the push host (/webroot/appJiekou.json). */
final class PushRoutes
{
	private PushRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
