package stubserver;

/** Routes of 纳税服务, 设置, 网上预约 (fragment/nashuifuwu, setting, wangshangyuyue). */
final class ServiceRoutes
{
	private ServiceRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
