// Stand-in for the cn.cerc framework's Handle: an IHandle over the caller's session.
package cn.cerc.db.core;

import cn.cerc.core.ISession;

public class Handle implements IHandle {
    private final ISession session;

    public Handle(ISession session) {
        this.session = session;
    }
}
