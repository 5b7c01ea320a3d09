# ticketsList: the support ticket list (xticketslist). _style places both views on the page.
Button      cmdAdd     cmdAdd     170  10  140  40
ScrollView  scroller   -           10  70  300 400
