/*
 * Tests two CommonUtils readers. readAssetText returns an asset's text with its line breaks
 * dropped, or an empty string when the asset is absent. loadSvgStream cuts a file down to the span
 * from its opening "<svg" to its closing "</svg>". When either end is missing it returns null and
 * deletes the file. Files are written to a JUnit temporary folder and read back as UTF-8 strings
 * for comparison.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.norvarix.coloringbook.AppTestRunner;
import com.norvarix.coloringbook.item.CategoryLocal;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class CommonUtilsTest {
    /**
     * Each test gets a fresh folder that JUnit removes afterwards, so files that loadSvgStream
     * leaves behind need no cleanup.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readAssetTextJoinsTheLinesAndGivesEmptyForAMissingAsset() {
        Application app = RuntimeEnvironment.getApplication();
        // 4.json is the bundled picture list. Its first entry's id, c4ca41, shows that the joined
        // text still parses as JSON.
        String text = CommonUtils.readAssetText(app, "4.json");
        assertFalse(text.contains("\n"));
        // MainActivity parses it straight into CategoryLocal.
        CategoryLocal local = JSON.parseObject(text, CategoryLocal.class);
        assertEquals("c4ca41", local.getDatas().get(0).getItemId());

        assertEquals("", CommonUtils.readAssetText(app, "no-such.json"));
    }

    @Test
    public void loadSvgStreamTrimsToTheSvgElementAndDeletesAFileWithoutIt() throws IOException {
        // Leading junk and a trailing XML comment are both cut away, so the stream begins at the
        // opening tag and ends at the closing one.
        assertEquals("<svg a=\"1\"></svg>", read(CommonUtils.loadSvgStream(write("junk\n<svg a=\"1\"></svg>"))));
        assertEquals("<svg></svg>", read(CommonUtils.loadSvgStream(write("<svg></svg>\n<!-- tail -->"))));
        // A tag split across lines keeps its break.
        assertEquals("<svg\nwidth=\"1\"></svg>", read(CommonUtils.loadSvgStream(write("<svg\nwidth=\"1\"></svg>\n"))));

        // A file with "<svg" but no "</svg>", and one with "</svg>" but no "<svg", each give null
        // and are removed from disk.
        String broken = write("<svg><path/>");
        assertNull(CommonUtils.loadSvgStream(broken));
        assertFalse(new File(broken).exists());
        String noStart = write("<path/></svg>");
        assertNull(CommonUtils.loadSvgStream(noStart));
        assertFalse(new File(noStart).exists());
    }

    /**
     * Writes the content to a new temporary file and returns its path, which is the form
     * loadSvgStream takes.
     */
    private String write(String content) throws IOException {
        File file = folder.newFile();
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        }
        return file.getPath();
    }

    /**
     * Reads the whole stream as UTF-8 so the result can be compared as a string.
     */
    private static String read(ByteArrayInputStream stream) {
        return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
    }
}
