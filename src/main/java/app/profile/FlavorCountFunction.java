/*
 * Maps a flavor keyword group to its keyword's count as an int. A group whose flavorKeyword is
 * null throws NullPointerException.
 */
package app.profile;

import com.soltator.restmanager.models.FlavorKeywordAndGroup;

import java.util.function.ToIntFunction;

public final class FlavorCountFunction implements ToIntFunction<FlavorKeywordAndGroup> {
  @Override
  public final int applyAsInt(FlavorKeywordAndGroup group) {
    return group.flavorKeyword.count;
  }
}
