// Stand-in for a camera scanner library's decode result callback (renamed copy).
package decode;

import android.os.Bundle;

import com.google.zxing.Result;

public interface DecodeListener {

    void handleDecode(Result result, Bundle bundle);
}
