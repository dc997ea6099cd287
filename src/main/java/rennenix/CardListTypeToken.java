/*
 * Captures the generic type List<Card> so Gson can deserialize a JSON array into cards.
 */
package rennenix;

import com.google.gson.reflect.TypeToken;
import com.soltator.jsonModels.Card;

import java.util.List;

public final class CardListTypeToken extends TypeToken<List<Card>> {
}
