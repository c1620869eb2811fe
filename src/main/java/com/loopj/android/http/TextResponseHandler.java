/*
 * Turns raw response bytes into text before passing them on. Each byte-array callback decodes the
 * body with the charset given at construction and then calls the matching String overload, which
 * narrows to a shorter overload in turn. A body that cannot be decoded goes down the failure path
 * rather than the success path.
 */
package com.loopj.android.http;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

public class TextResponseHandler extends AsyncHttpResponseHandler
{
  private static final String LOG_TAG = "TextHttpResponseHandler";

  public TextResponseHandler()
  {
    this("UTF-8");
  }

  public TextResponseHandler(String charset)
  {
    setCharset(charset);
  }

  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
  {
    onFailure(responseString, throwable);
  }

  public void onFailure(String responseString, Throwable throwable)
  {
  }

  @Override
  public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable)
  {
    try
    {
      // A null body stays null instead of failing. An unknown charset name from getCharset ends up
      // in the catch below.
      onFailure(statusCode, headers, responseBody == null ? null : new String(responseBody, getCharset()), throwable);
    }
    catch (UnsupportedEncodingException encodingException)
    {
      Log.v("TextHttpResponseHandler", "String encoding failed, calling onFailure(int, Header[], String, Throwable)");
      // Reports status 0 with no body, and gives the encoding exception as the cause.
      onFailure(0, headers, (String)null, encodingException);
    }
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, String responseString)
  {
    onSuccess(statusCode, responseString);
  }

  @Override
  public void onSuccess(int statusCode, Header[] headers, byte[] responseBody)
  {
    try
    {
      onSuccess(statusCode, headers, responseBody == null ? null : new String(responseBody, getCharset()));
    }
    catch (UnsupportedEncodingException encodingException)
    {
      Log.v("TextHttpResponseHandler", "String encoding failed, calling onFailure(int, Header[], String, Throwable)");
      // A success whose body cannot be decoded is turned into this same failure call.
      onFailure(0, headers, (String)null, encodingException);
    }
  }
}
