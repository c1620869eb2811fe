package com.loopj.android.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Redirect handler where a fixed flag decides whether any response counts as a redirect.
 */
public class d extends DefaultRedirectHandler
{
  final AsyncHttpClient b;
  final boolean a;

  public d(AsyncHttpClient owner, boolean redirect)
  {
    this.b = owner;
    this.a = redirect;
  }

  @Override
  public boolean isRedirectRequested(HttpResponse response, HttpContext context)
  {
    // Follows the redirects that the response asks for, while redirects are on.
    return this.a && super.isRedirectRequested(response, context);
  }
}
