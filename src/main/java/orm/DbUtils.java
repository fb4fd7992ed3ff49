package orm;

public class DbUtils {

    /**
     * The table of a class is named after the class, dots replaced, e.g. data_Emoji.
     */
    public static String getTableName(Class<?> clazz) {
        return clazz.getName().replace('.', '_');
    }
}
