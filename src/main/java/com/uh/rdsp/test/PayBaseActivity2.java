/*
 * Base activity that owns one TestUseCaseImpl for its subclasses through getUseCase. A listener
 * registered in the constructor cleans the use case up and drops it when the DESTROY event fires,
 * after which getUseCase returns null.
 */
package com.uh.rdsp.test;

import com.trello.navi.Event;
import com.trello.navi.Listener;
import com.uh.rdsp.base.navi.NaviBaseTitleWithActivityListActivity;
import com.uh.rdsp.domain.TestUseCase;
import com.uh.rdsp.domain.TestUseCaseImpl;

public abstract class PayBaseActivity2 extends NaviBaseTitleWithActivityListActivity {

    TestUseCase useCase = new TestUseCaseImpl();

    protected TestUseCase getUseCase() {
        return useCase;
    }

    public PayBaseActivity2() {
        addListener(Event.DESTROY, new Listener() {
            @Override
            public void call(Object o) {
                useCase.cleanUp();
                useCase = null;
            }
        });
    }

}
