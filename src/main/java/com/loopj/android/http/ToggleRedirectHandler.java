/*
 * Sets redirect following once, at construction. When it is off, no response counts as a redirect;
 * when it is on, the default handler decides. The owning client is stored but not read here.
 */
package com.loopj.android.http;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

public class ToggleRedirectHandler extends DefaultRedirectHandler
{
  final AsyncHttpClient client;
  final boolean enableRedirects;

  public ToggleRedirectHandler(AsyncHttpClient owner, boolean redirect)
  {
    this.client = owner;
    this.enableRedirects = redirect;
  }

  @Override
  public boolean isRedirectRequested(HttpResponse response, HttpContext context)
  {
    // Follows the redirects that the response asks for, while redirects are on.
    return this.enableRedirects && super.isRedirectRequested(response, context);
  }
}
