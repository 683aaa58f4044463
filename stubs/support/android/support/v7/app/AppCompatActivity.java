// Stand-in for the support library's AppCompatActivity: only the members that this app calls,
// each handing on to the framework Activity and its own action bar.
package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity
  extends Activity
{
  // The window's action bar.
  public ActionBar h()
  {
    return new ActionBar(getActionBar());
  }
  
  // Sets the Toolbar as this activity's action bar.
  public void a(Toolbar toolbar)
  {
    setActionBar(toolbar);
  }
  
  // Runs when the Up arrow of the action bar is pressed.
  public boolean onSupportNavigateUp()
  {
    return super.onNavigateUp();
  }
  
  @Override
  public boolean onNavigateUp()
  {
    return onSupportNavigateUp();
  }
}
