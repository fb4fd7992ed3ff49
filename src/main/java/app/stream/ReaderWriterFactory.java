package app.stream;

import com.xiaomi.smack.PacketFilter;

import java.io.Reader;
import java.io.Writer;

/**
 * Supplies a reader and writer, the CollectionUtils filters for each direction, and wrappers around existing
 * readers and writers.
 */
public interface ReaderWriterFactory {

  /**
   * Returns a {@link Reader}.
   * 
   * @return a Reader.
   */
  Reader getReader();

  /**
   * Returns a {@link Writer}.
   * 
   * @return a Writer.
   */
  Writer getWriter();

  /**
   * Returns the {@link CollectionUtils} used for reading.
   */
  PacketFilter getReadFilter();

  /**
   * Returns the {@link CollectionUtils} used for writing.
   */
  PacketFilter getWriteFilter();

  /**
   * Creates a reader that wraps the one passed in.
   * 
   * @param reader the reader to wrap.
   * @return the wrapped reader.
   */
  Reader wrapReader(Reader reader);

  /**
   * Creates a writer that wraps the one passed in.
   * 
   * @param writer the writer to wrap.
   * @return the wrapped writer.
   */
  Writer wrapWriter(Writer writer);

}
