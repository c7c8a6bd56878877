/*
 * Event subtype adding a public content_id string; its constructor passes null to Event.
 */
package com.kakao.ad.common.json;

public final class AddToCart
  extends Event
{
  public String content_id;
  
  public AddToCart()
  {
    super(null);
  }
}
