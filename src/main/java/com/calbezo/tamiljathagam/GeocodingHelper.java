/*
 * Turns a place name into coordinates away from the main thread and reports back through a
 * Handler. The lookup asks the platform Geocoder for a single match, and the reply message is
 * built in finally. Because of that the caller hears back even when the lookup throws.
 */
package com.calbezo.tamiljathagam;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodingHelper
{
  // Looks up the place on a background thread and always sends the handler a message
  // whose "address" is "latitude,longitude", or null when nothing was found
  public static void locateAddress(final String locationName, final Context context, final Handler handler)
  {
    new Thread()
    {
      @Override
      public void run()
      {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        String result = null;
        try
        {
          List<Address> addresses = geocoder.getFromLocationName(locationName, 1);
          if (addresses != null && addresses.size() > 0)
          {
            Address address = addresses.get(0);
            // For example, a match at 13.08 and 80.27 gives "13.08,80.27".
            result = address.getLatitude() + "," + address.getLongitude();
          }
        }
        catch (IOException e)
        {
          Log.e("GeocodingLocation", "Unable to connect to Geocoder", e);
        }
        finally
        {
          Message message = Message.obtain();
          message.setTarget(handler);
          // Every message carries what = 1, and AddressHandler in MainActivity treats any other
          // value as no result.
          message.what = 1;
          Bundle bundle = new Bundle();
          bundle.putString("address", result);
          message.setData(bundle);
          message.sendToTarget();
        }
      }
    }.start();
  }
}
