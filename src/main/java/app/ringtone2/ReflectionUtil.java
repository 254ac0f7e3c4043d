/*
 * Reads private fields by reflection and drops view references that the input method service keeps
 * for a context. getFieldValue goes through getDeclaredFieldOrNull, so lookup and access failures
 * end in null rather than an exception. clearInputMethodViews does its own lookups over a list of
 * three field names.
 */
package app.ringtone2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class ReflectionUtil
{
  /**
   * Returns null when the class is null or the field is absent; getDeclaredField searches only
   * this class, not its superclasses.
   */
  private static Field getDeclaredFieldOrNull(Class paramClass, String paramString)
  {
    Field localField = null;
    if (paramClass != null)
    {
      try
      {
        localField = paramClass.getDeclaredField(paramString);
        localField.setAccessible(true);
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
    }
    return localField;
  }
  
  // Drops views of the given context that the InputMethodManager still holds
  public static void clearInputMethodViews(Context paramContext)
  {
    if (paramContext == null) {
      return;
    }
    // The string equals Context.INPUT_METHOD_SERVICE.
    InputMethodManager localInputMethodManager = (InputMethodManager)paramContext.getSystemService("input_method");
    if (localInputMethodManager == null) {
      return;
    }
    String[] arrayOfString = new String[3];
    arrayOfString[0] = "mCurRootView";
    arrayOfString[1] = "mServedView";
    arrayOfString[2] = "mNextServedView";
    int i = 0;
    while (i < 3)
    {
      String fieldName = arrayOfString[i];
      // Each name has its own try, so a field absent on this InputMethodManager is printed and the
      // loop goes on to the next name.
      try
      {
        Field localField = localInputMethodManager.getClass().getDeclaredField(fieldName);
        if (!localField.isAccessible()) {
          localField.setAccessible(true);
        }
        Object localObject = localField.get(localInputMethodManager);
        if ((localObject instanceof View))
        {
          if (((View)localObject).getContext() != paramContext) {
            return;
          }
          // Cleared only when the held view's context is the very same instance as the argument.
          localField.set(localInputMethodManager, null);
        }
      }
      catch (Throwable localThrowable)
      {
        localThrowable.printStackTrace();
      }
      i += 1;
    }
  }
  
  /**
   * Null covers a missing field, denied access and a target object of the wrong type, so it cannot
   * be told apart from a field that holds null.
   */
  public static Object getFieldValue(Class paramClass, String paramString, Object paramObject)
  {
    Field localField = getDeclaredFieldOrNull(paramClass, paramString);
    if (localField != null)
    {
      try
      {
        return localField.get(paramObject);
      }
      catch (IllegalAccessException localIllegalAccessException)
      {
        return null;
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        return null;
      }
    }
    return null;
  }
}
