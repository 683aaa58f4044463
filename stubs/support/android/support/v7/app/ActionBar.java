// Stand-in for the support library's ActionBar: wraps the framework action bar of the window.
package android.support.v7.app;

public class ActionBar
{
  private final android.app.ActionBar actionBar;
  
  ActionBar(android.app.ActionBar actionBar)
  {
    this.actionBar = actionBar;
  }
  
  // Shows or hides the Up arrow.
  public void a(boolean showHomeAsUp)
  {
    actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }
}
