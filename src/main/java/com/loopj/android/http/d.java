package com.loopj.android.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * Redirect handler where a fixed flag decides whether any response counts as a redirect.
 */
class d extends DefaultRedirectHandler
{
  final a_2 b;
  final boolean a;

  d(a_2 owner, boolean redirect)
  {
    this.b = owner;
    this.a = redirect;
  }

  @Override
  public boolean isRedirectRequested(HttpResponse response, HttpContext context)
  {
    // Ignores the response and context.
    return this.a;
  }
}
