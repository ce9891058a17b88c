/*
 * Binding for the voice assistants screen. It exposes three buttons as fields, and the inflate
 * methods build the layout detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.maison.connectee.R;

public abstract class VoiceAssistantsBinding extends ViewDataBinding {
  public final Button amazonAssistantButton;

  public final Button googleAssistantButton;

  public final Button learnMoreButton;

  protected VoiceAssistantsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alexa, Button amazonAssistantButton, ImageView chatHead, Button googleAssistantButton,
      ImageView heyGoogle, Button learnMoreButton, TextView message1, TextView message2, TextView message3,
      TextView message4, ScrollView scrollView, TextView vocalAssistantsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amazonAssistantButton = amazonAssistantButton;
    this.googleAssistantButton = googleAssistantButton;
    this.learnMoreButton = learnMoreButton;
  }

  /**
   * Passes the default component to the overload below.
   */
  public static VoiceAssistantsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoiceAssistantsBinding inflate(LayoutInflater inflater, Object component) {
    // Uses no parent and attachToRoot false, so the caller must attach the returned root, for
    // example as an activity's content view.
    return ViewDataBinding.<VoiceAssistantsBinding>inflateInternal
        (inflater, R.layout.activity_voice_assistants, null, false, component);
  }
}
