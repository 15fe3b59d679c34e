package I1I.IL1Iii.IL1Iii;

import org.greenrobot.greendao.Property;

/**
 * Stand-in for greenDAO's Property under its renamed name: one column of an entity table.
 */
public class Iu4e28iL extends Property {
    public Iu4e28iL(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
