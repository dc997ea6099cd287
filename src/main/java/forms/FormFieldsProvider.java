package forms;

import java.util.HashMap;
import java.util.Map;

import net.RequestClient;

/** A support request's filled-in fields, handed to the support session. */
public final class FormFieldsProvider implements RequestClient {
    public final Map<String, Object> fields;

    public FormFieldsProvider(HashMap<String, Object> fields) {
        this.fields = fields;
    }
}
