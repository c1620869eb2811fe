package stubserver;

/** Routes of 我的预申请 (newfragment/menu_one, gszmlogin, dianzipingzhengchaxun, fapiaochaxun). */
final class MenuOneRoutes
{
	private MenuOneRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
