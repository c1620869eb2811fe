package stubserver;

/** Routes of 税企服务 pages and 涉税申请 (fragment/shuiqifuwu, sheshuishenqing): /mobile/*.jsp, /images/, /webroot/*.json. */
final class PageRoutes
{
	private PageRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
