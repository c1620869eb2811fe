package stubserver;

/** Routes of the start and login: checkMD5, checkVersion, generate, LoginCa, fsYzm, checkYzm, logout.jsp. */
final class StartRoutes
{
	private StartRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
