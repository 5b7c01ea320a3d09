# wizardLayout: the add-device wizard (wizardactivity). designerscripts/LS_wizardlayout places every
# view; the step panels share one place and the wizard shows one at a time. The script also places
# views the code does not bind (the Wi-Fi scans, the network type, the device info): they are here
# for it. A label that shares its switch's place lies on top of it.
Label          lblheader           -             18    0  324   40
ProgressBar    prgwizard           -             18   50  324   15
Label          lblwizardlevel      -             18   75  324   30
Button         cmdprev             cmdPrev       18  542  153   40
Button         cmdnext             cmdNext      189  542  153   40
Panel          pnlstep1            -             18  115  324  397
barcodescanner qrscanner           Scanner        0    0  324  297  pnlstep1
Label          lblbarcode          -              0  307  324   30  pnlstep1
Button         cmdstartscan        cmdStartScan   5  307   60   30  pnlstep1
EditText       txtbarcode          -              0  347  324   50  pnlstep1
Panel          pnlstep2            -             18  115  324  397
Label          lbldevtitle         -              0    0  324   30  pnlstep2
EditText       txtdevtitle         -              0   40  324   50  pnlstep2
ScrollView     devinfoscroller     -              0  100  324  297  pnlstep2
Panel          pnlstep3            -             18  115  324  397
Label          lblscanresult       -              0    0  324   30  pnlstep3
ListView       lstscanresult       -              0   40  324  307  pnlstep3
Button         cmdscanwifinetworks -              0  357  324   40  pnlstep3
Panel          pnlstep4            -             18  115  324  397
Label          lbldevstatus        -              0    0  324   30  pnlstep4
Spinner        cmbnettype          -              0   40  180   50  pnlstep4
Label          lbldevnetsett       -            190   40  126   50  pnlstep4
Label          lblssid             -              0  100  324   30  pnlstep4
EditText       txtssid             -              0  140  324   50  pnlstep4
Label          lblpassword         -              0  200  324   30  pnlstep4
EditText       txtpassword         -              0  240  324   50  pnlstep4
b4xswitch      internetswitch      -              0  300  100   50  pnlstep4
Label          lblinternet         -              0  300  324   50  pnlstep4
Button         cmdstationscan      -              0  360  324   40  pnlstep4
ListView       lststationnetworks  -              0  410  324   50  pnlstep4
Panel          pnlstep5            -             18  115  324  397
b4xswitch      swgsm               -              0    0  324   50  pnlstep5
Label          lblgsmnetwork       -              0    0  324   50  pnlstep5
Label          lbloperator         -              0   60  324   30  pnlstep5
Spinner        cmboperator         -              0  100  324   50  pnlstep5
Label          lbldevmobile        -              0  160  324   30  pnlstep5
EditText       txtdevmobile        -              0  200  324   50  pnlstep5
Label          lbladminmob         -              0  260  324   30  pnlstep5
EditText       txtadminmobile      -              0  300  324   50  pnlstep5
Panel          pnlreview           -             18  115  324  397
ScrollView     reviewscoller       -              0    0  324  397  pnlreview
ScrollView     lstremotereview     -              0    0  324  397  pnlreview
Panel          pnldeviceselector   -             18  115  324  397
Label          lblselectorhint     -              0    0  324  100  pnldeviceselector
ScrollView     lstremoteitems      -              0  110  324  287  pnldeviceselector
