package stubserver;

/** Routes of 发票真伪 and 税务注册 (fragment/fapiaofangwei, shuiwuzhuce). */
final class InvoiceRoutes
{
	private InvoiceRoutes()
	{
	}

	static void register(TaxServer server)
	{
	}
}
