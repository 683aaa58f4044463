/*
 * Tests GeocodingHelper.locateAddress, which sends a place's coordinates to a Handler in a
 * Message, and City_search.decodeBase64. A found place gives what 1 with "latitude,longitude" as
 * text; an unknown place gives what 1 with no address.
 */
package com.calbezo.tamiljathagam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
  private Message locate(String place) throws InterruptedException
  {
    List<Message> answers = new ArrayList<>();
    Handler handler = new Handler(Looper.getMainLooper())
    {
      @Override
      public void handleMessage(Message message)
      {
        // Message.obtain copies the message, because the original is recycled once handleMessage
        // returns.
        answers.add(Message.obtain(message));
      }
    };
    GeocodingHelper.locateAddress(place, RuntimeEnvironment.getApplication(), handler);
    // Polls up to 200 times at 25 ms, about five seconds, running the main looper so handleMessage
    // fires; get(0) throws if nothing arrived.
    for (int i = 0; i < 200 && answers.isEmpty(); i++)
    {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return answers.get(0);
  }
  
  @Test
  public void locateAddressAnswersLatitudeLongitudeOrNull() throws InterruptedException
  {
    Message found = locate("Chennai");
    assertEquals(1, found.what);
    assertEquals("13.0827,80.2707", found.getData().getString("address"));
    Message missing = locate("Nowhere");
    assertEquals(1, missing.what);
    assertNull(missing.getData().getString("address"));
  }
  
  @Test
  public void decodeBase64GivesText()
  {
    assertEquals("Jathagam", City_search.decodeBase64("SmF0aGFnYW0="));
  }
}
