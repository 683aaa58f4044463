// Stand-in for the device's geocoding service: a Robolectric shadow of android.location.Geocoder
// that finds a place of birth in a small table of Tamil Nadu's towns with their latitude and
// longitude. Registered for every Robolectric run in src/test/resources/robolectric.properties.
package com.calbezo.tamiljathagam.stubs;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Implements(Geocoder.class)
public class PlaceGeocoderShadow
{
  private static final Object[][] PLACES = {
    { "Chennai", 13.0827, 80.2707 }, { "Coimbatore", 11.0168, 76.9558 }, { "Madurai", 9.9252, 78.1198 },
    { "Tiruchirappalli", 10.7905, 78.7047 }, { "Salem", 11.6643, 78.146 }, { "Tirunelveli", 8.7139, 77.7567 },
    { "Tiruppur", 11.1085, 77.3411 }, { "Erode", 11.341, 77.7172 }, { "Vellore", 12.9165, 79.1325 },
    { "Thoothukudi", 8.7642, 78.1348 }, { "Thanjavur", 10.787, 79.1378 }, { "Dindigul", 10.3673, 77.9803 },
    { "Kanchipuram", 12.8342, 79.7036 }, { "Nagercoil", 8.1833, 77.4119 }, { "Karur", 10.9601, 78.0766 },
    { "Kumbakonam", 10.9617, 79.3881 }, { "Cuddalore", 11.748, 79.7714 }, { "Hosur", 12.7409, 77.8253 },
    { "Tiruvannamalai", 12.2253, 79.0747 }, { "Pudukkottai", 10.3797, 78.8208 }, { "Sivakasi", 9.4533, 77.7981 },
    { "Nagapattinam", 10.7672, 79.8449 }, { "Namakkal", 11.2189, 78.1677 }, { "Villupuram", 11.9401, 79.4861 },
    { "Ooty", 11.4102, 76.695 }, { "Krishnagiri", 12.5186, 78.2137 }, { "Karaikudi", 10.0731, 78.7732 },
    { "Ramanathapuram", 9.3639, 78.8395 }, { "Theni", 10.0104, 77.4768 }, { "Rameswaram", 9.2876, 79.3129 },
    { "Chidambaram", 11.3993, 79.6936 }, { "Mayiladuthurai", 11.1018, 79.6521 },
  };
  
  // At most maxResults matches of the name, ignoring case; an unknown name gives an empty list.
  @Implementation
  protected List<Address> getFromLocationName(String locationName, int maxResults)
  {
    List<Address> addresses = new ArrayList<>();
    for (Object[] place : PLACES)
    {
      // Only an exact, case-insensitive match against this fixed table is returned, and a null
      // name simply matches nothing, whereas Android's Geocoder asks a geocoding backend and
      // throws IllegalArgumentException for a null name.
      if (addresses.size() < maxResults && ((String)place[0]).equalsIgnoreCase(locationName))
      {
        Address address = new Address(Locale.getDefault());
        address.setLocality((String)place[0]);
        address.setLatitude((Double)place[1]);
        address.setLongitude((Double)place[2]);
        addresses.add(address);
      }
    }
    return addresses;
  }
}
