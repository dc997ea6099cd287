package nx;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** OkHttp's ResponseBody under its obfuscated name: {@code m()} reads it as a string. */
public final class g0_2 extends ResponseBody {
    /** Lets a Retrofit interface answer with a g0_2 body, read in full like Retrofit's own ResponseBody. */
    public static final Converter.Factory FACTORY = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != g0_2.class) {
                return null;
            }
            return body -> new g0_2(ResponseBody.create(body.contentType(), body.bytes()));
        }
    };

    private final ResponseBody body;

    public g0_2(ResponseBody body) {
        this.body = body;
    }

    public String m() throws IOException {
        return body.string();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
