package stubserver;

/** Routes of 申报缴税, 我要查询, 我有意见, 为您提醒, 我的下载, 自然人注册 (newfragment/menu_two..six, ziranren_zhuce_fragment). */
final class MenuRoutes
{
	private MenuRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
