package I1I.IL1Iii.IL1Iii.ILL;

import I1I.IL1Iii.IL1Iii.Iu4e28iL;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * Stand-in for greenDAO's QueryBuilder under its renamed names, over greenDAO's own builder.
 */
public class iIu4e28LLL1<T> {
    /** LOG_SQL */
    public static boolean IL1Iii;
    /** LOG_VALUES */
    public static boolean ILil;

    private final QueryBuilder<T> builder;

    public iIu4e28LLL1(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    /** orderDesc */
    public iIu4e28LLL1<T> lIi丨I(Iu4e28iL... properties) {
        builder.orderDesc(properties);
        return this;
    }

    /** limit */
    public iIu4e28LLL1<T> 丨il(int limit) {
        builder.limit(limit);
        return this;
    }

    /** list */
    public List<T> ILL() {
        QueryBuilder.LOG_SQL = IL1Iii;
        QueryBuilder.LOG_VALUES = ILil;
        return builder.list();
    }
}
