// Stand-in for the support library's AlertDialog: its Builder hands each call on to the framework
// AlertDialog.Builder, and the dialog it makes is a framework AlertDialog.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog
{
  private final android.app.AlertDialog dialog;
  
  AlertDialog(android.app.AlertDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void show()
  {
    dialog.show();
  }
  
  public static class Builder
    extends android.app.AlertDialog.Builder
  {
    public Builder(Context context)
    {
      super(context);
    }
    
    // Title.
    public Builder a(CharSequence title)
    {
      setTitle(title);
      return this;
    }
    
    // Cancelable.
    public Builder a(boolean cancelable)
    {
      setCancelable(cancelable);
      return this;
    }
    
    // Icon.
    public Builder a(int iconId)
    {
      setIcon(iconId);
      return this;
    }
    
    // Positive button.
    public Builder a(CharSequence text, DialogInterface.OnClickListener listener)
    {
      setPositiveButton(text, listener);
      return this;
    }
    
    // Message.
    public Builder b(CharSequence message)
    {
      setMessage(message);
      return this;
    }
    
    // The dialog's own view.
    public Builder b(View view)
    {
      setView(view);
      return this;
    }
    
    // Creates the dialog.
    public AlertDialog b()
    {
      return new AlertDialog(create());
    }
    
    // Creates the dialog and shows it.
    public AlertDialog c()
    {
      AlertDialog dialog = b();
      dialog.show();
      return dialog;
    }
  }
}
